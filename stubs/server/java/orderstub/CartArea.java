package orderstub;

/**
 * Endpoints of the cart tab, order confirmation, order centre and instructor orders.
 */
public class CartArea implements OrderServer.Area {
    @Override
    public void register(OrderServer server) {
    }
}
