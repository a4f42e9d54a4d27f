/*
 * Stand-in for ButterKnife's DebouncingOnClickListener under its obfuscated name; it hands on to
 * butterknife.internal.DebouncingOnClickListener, which does the work.
 */
package butterknife.a;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
}
