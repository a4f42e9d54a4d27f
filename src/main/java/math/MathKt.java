/*
 * Exposes E and PI as static doubles on a class that cannot be instantiated and inherits its other
 * static members from MathKt__MathJVMKt.
 */
package math;

import kotlin.Metadata;
import kotlin.SinceKotlin;

@Metadata(mv={1, 1, 13}, bv={1, 0, 3}, k=4, d1={"kotlin/math/MathKt__MathHKt", "kotlin/math/MathKt__MathJVMKt"}, xi=1)
public final class MathKt
  extends MathKt__MathJVMKt
{
  public static final double E = 2.718281828459045D;
  public static final double PI = 3.141592653589793D;
  
  private MathKt() {}
  
  @SinceKotlin(version="1.2")
  public static void a() {}
  
  @SinceKotlin(version="1.2")
  public static void b() {}
}
