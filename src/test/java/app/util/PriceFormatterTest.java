/*
 * Pins how PriceFormatter renders numbers: amounts always with two decimals rounded half up, and
 * unit prices with two to four decimals.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceFormatterTest {
    @Test
    public void amountsHaveTwoDecimalsRoundedHalfUp() {
        assertEquals("12.35", PriceFormatter.format(12.345));
        assertEquals("3.00", PriceFormatter.format(3));
        assertEquals("0.10", PriceFormatter.format(0.1 + 0.2 - 0.2));
        assertEquals("-1.50", PriceFormatter.format(-1.5));
    }

    @Test
    public void unitPricesKeepUpToFourDecimals() {
        assertEquals("1.2346", PriceFormatter.formatPrice(1.23456));
        assertEquals("2.50", PriceFormatter.formatPrice(2.5));
        // 2.5 is padded to two decimals, while 0.125 keeps its third decimal without a padding
        // zero.
        assertEquals("0.125", PriceFormatter.formatPrice(0.125));
        assertEquals("10.00", PriceFormatter.formatPrice(10));
    }
}
