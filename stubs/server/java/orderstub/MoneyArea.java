package orderstub;

/**
 * Endpoints of the money screens (withdrawal, banks, settlement payment, recharge, bank cards, bus and transit cards).
 */
public class MoneyArea implements OrderServer.Area {
    @Override
    public void register(OrderServer server) {
    }
}
