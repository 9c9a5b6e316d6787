// Stand-in for Glance's TextStyle: font size in sp, colour (null: the layout's text colour) and weight.
package unnamed;

public final class TextStyleSpec {
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(14f, null, false);

    public final float fontSize;
    public final Integer color;
    public final boolean bold;

    public TextStyleSpec(float fontSize, Integer color, boolean bold) {
        this.fontSize = fontSize;
        this.color = color;
        this.bold = bold;
    }
}
