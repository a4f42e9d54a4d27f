/*
 * A class that cannot be instantiated; it declares nothing itself and only inherits from
 * CharsKt__CharKt.
 */
package text;

import kotlin.Metadata;

@Metadata(mv={1, 1, 13}, bv={1, 0, 3}, k=4, d1={"kotlin/text/CharsKt__CharJVMKt", "kotlin/text/CharsKt__CharKt"}, xi=1)
public final class CharsKt
  extends CharsKt__CharKt
{
  private CharsKt() {}
}
