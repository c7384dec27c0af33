/*
 * Builds a new image of the same size in which every pixel takes one colour while keeping its own
 * alpha, scaled by that colour's alpha.
 */
package rise.application;

import javafx.scene.image.Image;
import javafx.scene.image.PixelReader;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.paint.Color;

/**
 * Tints an icon: every pixel takes the colour and keeps its own opacity.
 */
public class ImageTinter {

    public static Image tint(Object[] args) {
        long key = (Long) args[0];
        Image image = (Image) args[1];
        Color color = (Color) args[2];
        // Sizes are cut to whole pixels, so a fractional width or height loses its last partial
        // column or row.
        int width = (int) image.getWidth();
        int height = (int) image.getHeight();
        WritableImage tinted = new WritableImage(width, height);
        PixelReader reader = image.getPixelReader();
        PixelWriter writer = tinted.getPixelWriter();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The two opacities multiply: a pixel at 0.5 under a colour at 0.8 comes out at
                // 0.4.
                double opacity = reader.getColor(x, y).getOpacity() * color.getOpacity();
                writer.setColor(x, y, new Color(color.getRed(), color.getGreen(), color.getBlue(), opacity));
            }
        }
        return tinted;
    }
}
