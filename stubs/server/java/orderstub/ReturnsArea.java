package orderstub;

/**
 * Endpoints of returns (reback, reback H6) and recalls.
 */
public class ReturnsArea implements OrderServer.Area {
    @Override
    public void register(OrderServer server) {
    }
}
