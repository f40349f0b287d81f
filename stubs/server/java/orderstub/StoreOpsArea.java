package orderstub;

/**
 * Endpoints of store operations (loss reports, fresh food, receiving, receiving differences).
 */
public class StoreOpsArea implements OrderServer.Area {
    @Override
    public void register(OrderServer server) {
    }
}
