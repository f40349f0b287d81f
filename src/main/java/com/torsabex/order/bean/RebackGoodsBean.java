/*
 * Holds one returnable goods item, its list of possible return reasons and the reason code chosen
 * so far. currentReasonName resolves that code against the list, and getImageUrl builds the
 * picture address from a fixed prefix.
 */
package com.torsabex.order.bean;

import java.util.List;

public class RebackGoodsBean {
    public String serialCode;
    public String gdgid;
    public String picture;
    public String name;
    public String munit;
    public String price;
    public int num;
    public List<ReasonBean> reason;
    public String purrtn;

    /**
     * Empty rather than null, so equals in currentReasonName never gets null and matches no reason
     * until a code is set.
     */
    public String currentRebackCode ="";

    /**
     * The name of the reason whose code is currentRebackCode, or null while none is chosen.
     */
    public String currentReasonName() {
        if (reason != null) {
            for (ReasonBean r : reason) {
                // rCode is an int, so it is turned into text first; rCode 3 matches "3". If two
                // reasons share a code, the first in the list wins.
                if ((r.rCode + "").equals(currentRebackCode)) return r.rName;
            }
        }
        return null;
    }

    public String getImageUrl() {
        // picture is appended as it is; if it is null, string concatenation yields an address
        // ending in "null".
        return "http://order-host.example:9880/manage/" + picture;
    }

    /**
     * One selectable return reason: an integer code and its display name.
     */
    public static class ReasonBean {
        public int rCode;
        public String rName;
    }
}
