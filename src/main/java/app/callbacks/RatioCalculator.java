package app.callbacks;

/**
 * Calories for a quantity given in a smaller unit than the one the rate is stored for: 150 cals
 * per 100 g and 500 mg give ratio(150, 500, 100, 1000) = 0.75.
 */
public final class RatioCalculator {

    private RatioCalculator() {
    }

    public static double ratio(double rate, double quantity, double per, double unitFactor) {
        return rate * quantity / per / unitFactor;
    }
}
