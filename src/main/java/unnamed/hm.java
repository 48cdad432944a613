package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's DebouncingOnClickListener under its obfuscated name: a = doClick. */
public abstract class hm extends DebouncingOnClickListener {
  public abstract void a(View v);

  @Override
  public void doClick(View v) {
    a(v);
  }
}
