/*
 * Stand-in for a part class of the Kotlin standard library's ranges facade, in the package the
 * kept copy of RangesKt names (ranges, without the kotlin. prefix): the parent RangesKt extends.
 * It holds no member, since none is called.
 */
package ranges;

class RangesKt___RangesKt {
}
