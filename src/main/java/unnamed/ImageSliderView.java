package unnamed;

import android.content.Context;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

/** The slider library's image-only DefaultSliderView under the name the screens use. */
public class ImageSliderView extends DefaultSliderView {
  public ImageSliderView(Context context) {
    super(context);
  }
}
