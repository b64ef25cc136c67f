/**
 * A real number for the aim table: degrees to radians, sine, cosine, scaling and rounding. A whole
 * number prints as a plain integer, so Integer.parseInt reads it back.
 */
final class FixedPoint {

    private final double value;

    // mantissa times ten to the power exponent
    FixedPoint(long mantissa, long exponent) {
        double scaled = mantissa;
        for (long i = exponent; i > 0; i--) {
            scaled *= 10;
        }
        for (long i = exponent; i < 0; i++) {
            scaled /= 10;
        }
        value = scaled;
    }

    FixedPoint(int whole) {
        value = whole;
    }

    private FixedPoint(double value) {
        this.value = value;
    }

    static FixedPoint toRadians(FixedPoint degrees) {
        return new FixedPoint(Math.toRadians(degrees.value));
    }

    static FixedPoint sin(FixedPoint radians) {
        return new FixedPoint(Math.sin(radians.value));
    }

    static FixedPoint cos(FixedPoint radians) {
        return new FixedPoint(Math.cos(radians.value));
    }

    FixedPoint multiply(long factor) {
        return new FixedPoint(value * factor);
    }

    // Rounds half up to a whole number.
    static FixedPoint round(FixedPoint number) {
        return new FixedPoint(Math.floor(number.value + 0.5));
    }

    public String toString() {
        if (value == Math.floor(value)) {
            return Long.toString((long) value);
        }
        return Double.toString(value);
    }
}
