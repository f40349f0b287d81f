// Stand-in for the FastBle library (not served by Maven Central), written for this app.
package com.clj.fastble.scan;

import java.util.UUID;

/** What BleManager.scan reports: devices offering one of the service UUIDs (any, when none). */
public class BleScanRuleConfig {
    private UUID[] serviceUuids;
    private long scanTimeOut = 10000;

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
