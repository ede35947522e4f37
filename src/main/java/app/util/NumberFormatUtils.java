package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts as text with two decimals (half-up, no grouping), e.g. 12.5 → "12.50".
 */
public class NumberFormatUtils {

    public static String formatMoney(double amount) {
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An amount the server sends as text; empty or non-numeric text counts as 0.
     */
    public static String formatMoney(String amount) {
        try {
            return formatMoney(Double.parseDouble(amount.trim()));
        } catch (RuntimeException e) {
            return formatMoney(0d);
        }
    }
}
