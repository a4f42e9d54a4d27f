/*
 * Stand-in for a part class of the Kotlin standard library's math facade, in the package the kept
 * copy of MathKt names (math, without the kotlin. prefix): the parent MathKt extends. It holds no
 * member, since none is called.
 */
package math;

class MathKt__MathJVMKt {
}
