/*
 * Stand-in for the blur view library (eightbitlab BlurView), which no registry here serves.
 * The app only places it in layouts and sets its visibility and background, so this is a plain
 * FrameLayout that draws its children and background without blurring what lies behind it.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
  public BlurView(Context context) {
    super(context);
  }

  public BlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
