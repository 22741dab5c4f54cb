package billing;

/**
 * Stand-in for the carrier billing SDK whose native part CmgameApplication loads: that SDK can't
 * be had here. It charges nothing and answers unpaid, always, unless a test's own call to
 * setPaid says otherwise.
 */
public final class Billing {
	private static boolean paid;

	private Billing() {
	}

	/** Asks to charge for purchase point item (MID.jifei1..13); true only when paid. */
	public static boolean pay(int item) {
		return paid;
	}

	/** For tests only: the answer that pay gives from now on. */
	public static void setPaid(boolean answer) {
		paid = answer;
	}
}
