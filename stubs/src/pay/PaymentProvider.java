// Stand-in for the payment provider behind OrderPayActivity (billing): no money moves and nothing is
// asked of anyone; it answers UNPAID. Only a test's own call to setAnswerForTests(true) makes it answer paid.
package pay;

public final class PaymentProvider {
    private static boolean paid;

    private PaymentProvider() {
    }

    /** For tests only: the answer of every later pay() call. */
    public static void setAnswerForTests(boolean answer) {
        paid = answer;
    }

    /** Asks the provider to take amount for order by payType ("1" Alipay, "2" WeChat, "3" balance); true when paid. */
    public static boolean pay(String order, String amount, String payType) {
        return paid;
    }
}
