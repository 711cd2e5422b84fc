/*
 * Adds nothing to StrippedOakLogBlock, so it behaves exactly like that class.
 */
package solralor.overped.block;

public class OakLogBlock extends StrippedOakLogBlock {
}
