/*
 * A class that cannot be instantiated; all of its static members come from its superclass
 * RangesKt___RangesKt.
 */
package ranges;

import kotlin.Metadata;

@Metadata(mv={1, 1, 13}, bv={1, 0, 3}, k=4, d1={"kotlin/ranges/RangesKt__RangesJVMKt", "kotlin/ranges/RangesKt__RangesKt", "kotlin/ranges/RangesKt___RangesKt"}, xi=1)
public final class RangesKt
  extends RangesKt___RangesKt
{
  private RangesKt() {}
}
