/*
 * Calling execute does nothing; its body is empty and the class holds no state.
 */
package solralor.overped.procedures;

public class ClockPartsShowTimeProcedure {
	public static void execute() {
	}
}
