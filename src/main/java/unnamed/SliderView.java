package unnamed;

import android.content.Context;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/** The slider library's BaseSliderView under the name the screens use (for its ScaleType). */
public abstract class SliderView extends BaseSliderView {
  protected SliderView(Context context) {
    super(context);
  }
}
