/* Stand-in for the UC game SDK (served by no registry): the order that a paid payment gives. */
package cn.uc.gamesdk.info;

public class OrderInfo {
    private String orderId;
    private int orderAmount;

    public OrderInfo(String orderId, int orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    @Override
    public String toString() {
        return "orderId=" + orderId + " amount=" + orderAmount;
    }
}
