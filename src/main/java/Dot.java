/**
 * Holds one plotted point: integer x and y values with a text label, exposed only through
 * read-only accessors.
 */
class Dot {
// stores information about each point

    protected int xValue;
    protected int yValue;
    protected String label;

    Dot(int x, int y, String l) {
        xValue = x;
        yValue = y;
        label = l;
    }

    public String label() {
        return label;
    }

    public int xValue() {
        return xValue;
    }

    public int yValue() {
        return yValue;
    }
}
