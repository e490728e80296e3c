package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;

/**
 * Builds three gradient shaders sized from the stored point: red-yellow-green across point.x,
 * cyan-blue-magenta down point.y, and white-to-orange on the diagonal to the point. The point is
 * read at each call, so a later change affects only later shaders.
 */
public class TextShaderFactory {
    public Activity activity;
    public Point point;

    public TextShaderFactory(Activity activity, Point point) {
        this.activity = activity;
        this.point = point;
    }

    public Shader createShader1() {
        // With null positions the three colours are spaced evenly, and CLAMP repeats the edge
        // colours past the ends.
        return new LinearGradient(0, 0, point.x, 0, new int[]{Color.RED, Color.YELLOW, Color.GREEN}, null, Shader.TileMode.CLAMP);
    }

    public Shader createShader2() {
        return new LinearGradient(0, 0, 0, point.y, new int[]{Color.CYAN, Color.BLUE, Color.MAGENTA}, null, Shader.TileMode.CLAMP);
    }

    public Shader createShader3() {
        // MIRROR reflects the gradient beyond the diagonal's ends instead of holding the end
        // colours.
        return new LinearGradient(0, 0, point.x, point.y, Color.WHITE, Color.rgb(255, 128, 0), Shader.TileMode.MIRROR);
    }
}
