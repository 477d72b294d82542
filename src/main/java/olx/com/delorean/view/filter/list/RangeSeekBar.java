/*
 * Two-thumb slider that keeps its minimum and maximum as fractions between 0 and 1. It draws a
 * full track, a highlighted span between the thumbs, and both thumbs. A touch picks the nearer
 * thumb and drags it. Moves report the changing value and release reports the final one to the
 * listener, with null for the side that did not move.
 */
package olx.com.delorean.view.filter.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.letgo.ar.R;

public class RangeSeekBar extends AppCompatImageView {

  /**
   * The setters keep 0 ≤ minNormalized ≤ maxNormalized ≤ 1.
   */
  private float minNormalized;
  private float maxNormalized;
  private RectF trackRect, selectedRect;
  private Drawable thumbDrawable;
  private int activePointerId;
  /**
   * Stays 0 until the first onDraw sets it to half the thumb width, so pixel conversions before
   * the first draw use no padding.
   */
  private float padding;
  /**
   * Holds 0 when no thumb is pressed, 1 for the min thumb and 2 for the max thumb.
   */
  private int pressedThumb;
  private RangeChangeListener listener;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public RangeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    minNormalized = 0f;
    maxNormalized = 1f;
    thumbDrawable = getResources().getDrawable(R.drawable.rangeseekbar_thumb);
    activePointerId = -1;
    // Runs while the width is still 0, so the horizontal edges of both rects are corrected in
    // onDraw. The vertical edges are fixed here: with a 40px thumb, the track spans 18 to 21 and
    // the selected span 12 to 24.
    initRects();
  }

  private void initRects() {
    trackRect = new RectF(padding, thumbDrawable.getIntrinsicHeight() / 2 - 2, getWidth() - padding,
        thumbDrawable.getIntrinsicHeight() / 2 + 1);
    selectedRect =
        new RectF(padding, thumbDrawable.getIntrinsicHeight() / 2 - 8, getWidth() - padding,
            thumbDrawable.getIntrinsicHeight() / 2 + 4);
    setFocusable(true);
    setFocusableInTouchMode(true);
  }

  public void setOnRangeSeekBarChangeListener(RangeChangeListener listener) {
    this.listener = listener;
  }

  @Override protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Height always equals the thumb height, and width takes the spec size whatever the measure
    // mode.
    setMeasuredDimension(width, thumbDrawable.getIntrinsicHeight());
  }

  @Override protected synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(getResources().getColor(R.color.slider_off_color));
    // Integer division, so a 31px thumb gives padding 15.
    padding = thumbDrawable.getIntrinsicWidth() / 2;
    trackRect.left = padding;
    trackRect.right = getWidth() - padding;
    canvas.drawRect(trackRect, paint);
    paint.setColor(getResources().getColor(R.color.slider_main_color));
    // The highlighted span is rebuilt on every draw from the current thumb positions.
    selectedRect.left = normalizedToPixel(minNormalized);
    selectedRect.right = normalizedToPixel(maxNormalized);
    canvas.drawRect(selectedRect, paint);
    drawThumb(normalizedToPixel(minNormalized), canvas);
    drawThumb(normalizedToPixel(maxNormalized), canvas);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!isEnabled()) {
      return false;
    }
    switch (ev.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        // The last pointer in the event becomes the one whose x drives the drag.
        activePointerId = ev.getPointerId(ev.getPointerCount() - 1);
        final int pointerIndex = ev.findPointerIndex(activePointerId);
        final float x = ev.getX(pointerIndex);
        pressedThumb = getPressedThumb(x);
        // A touch away from both thumbs goes to the default image-view handling, and its result is
        // returned.
        if (pressedThumb == 0) {
          return super.onTouchEvent(ev);
        }
        setPressed(true);
        invalidate();
        updateFromEvent(ev);
        // Keeps parents such as scrolling containers from taking over the gesture during a drag.
        disallowParentIntercept();
        break;
      case MotionEvent.ACTION_MOVE:
        // Moves with no thumb pressed are ignored and send no callback.
        if (pressedThumb != 0) {
          updateFromEvent(ev);
          if (listener != null) {
            if (pressedThumb == 1) {
              listener.onValuesChanging(getMinValue(), null, true);
            } else if (pressedThumb == 2) {
              listener.onValuesChanging(null, getMaxValue(), true);
            }
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        // Does nothing to the values when no thumb was pressed; pressedThumb is then reset so the
        // next gesture starts clean.
        updateFromEvent(ev);
        setPressed(false);
        invalidate();
        if (listener != null) {
          if (pressedThumb == 1) {
            listener.onValuesChanged(getMinValue(), null);
          } else if (pressedThumb == 2) {
            listener.onValuesChanged(null, getMaxValue());
          }
        }
        pressedThumb = 0;
        break;
      case MotionEvent.ACTION_CANCEL:
        // Cancel only clears the pressed look and does not notify the listener.
        setPressed(false);
        invalidate();
        break;
      default:
        break;
    }
    return true;
  }

  private void updateFromEvent(MotionEvent ev) {
    final int pointerIndex = ev.findPointerIndex(activePointerId);
    // Skips the update when the tracked pointer is not part of this event.
    if (pointerIndex > -1 && pointerIndex < ev.getPointerCount()) {
      final float x = ev.getX(pointerIndex);
      if (pressedThumb == 1) {
        setMinValue(pixelToNormalized(x));
      } else if (pressedThumb == 2) {
        setMaxValue(pixelToNormalized(x));
      }
    }
  }

  private void disallowParentIntercept() {
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
  }

  private void drawThumb(float pixel, Canvas canvas) {
    // A new thumb drawable is loaded on each call and centred horizontally on the given pixel.
    Drawable thumb = getResources().getDrawable(R.drawable.rangeseekbar_thumb);
    thumb.setBounds((int) pixel - thumb.getIntrinsicWidth() / 2, 0,
        (int) pixel - thumb.getIntrinsicWidth() / 2 + thumb.getIntrinsicWidth(),
        thumb.getIntrinsicHeight());
    thumb.draw(canvas);
  }

  // 0: no thumb, 1: min thumb, 2: max thumb
  private int getPressedThumb(float x) {
    // When both thumbs are within reach, the nearer one in normalized units wins: with min 0.4,
    // max 0.5 and a touch at 0.42, the distances are 0.02 and 0.08, so the min thumb is chosen.
    // Stacked thumbs split by side: a touch left of them picks min, otherwise max.
    boolean minThumbPressed = isNear(x, minNormalized);
    boolean maxThumbPressed = isNear(x, maxNormalized);
    if (minThumbPressed && maxThumbPressed) {
      float touchNormalized = x / getWidth();
      if (minNormalized == maxNormalized) {
        return touchNormalized < minNormalized ? 1 : 2;
      }
      return (Math.abs(minNormalized - touchNormalized) < Math.abs(
          maxNormalized - touchNormalized)) ? 1 : 2;
    }
    return minThumbPressed ? 1 : maxThumbPressed ? 2 : 0;
  }

  private boolean isNear(float x, float normalized) {
    // The reach is three thumb widths on each side, so a 30px thumb accepts touches up to 90px
    // away.
    int marginRange = thumbDrawable.getIntrinsicWidth() * 3;
    return Math.abs(x - normalizedToPixel(normalized)) <= marginRange;
  }

  public float getMinValue() {
    return minNormalized;
  }

  public void setMinValue(float minValue) {
    // Clamped to [0, max]: with max 0.6, setting 0.8 gives 0.6.
    this.minNormalized = Math.max(0f, Math.min(minValue, maxNormalized));
    invalidate();
  }

  public float getMaxValue() {
    return maxNormalized;
  }

  public void setMaxValue(float maxValue) {
    // Clamped to [min, 1]: with min 0.3, setting 0.1 gives 0.3.
    this.maxNormalized = Math.min(1f, Math.max(maxValue, minNormalized));
    invalidate();
  }

  private float normalizedToPixel(float normalized) {
    // With width 300 and padding 15, the value 0.5 maps to 15 + 0.5 × 270 = 150.
    return padding + normalized * (getWidth() - padding * 2f);
  }

  private float pixelToNormalized(float screenCoord) {
    final float width = getWidth();
    // A view no wider than both paddings returns 0 instead of dividing by zero or a negative span.
    if (width <= padding * 2) {
      return 0.0f;
    } else {
      return Math.min(1.0f, Math.max(0.0f, (screenCoord - padding) / (width - (padding * 2))));
    }
  }

  /**
   * Each callback passes null for the bound the gesture did not move.
   */
  interface RangeChangeListener {
    void onValuesChanged(Float start, Float end);
    void onValuesChanging(Float start, Float end, boolean keeplistening);
  }
}
