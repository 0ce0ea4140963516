package o2;

import c2.d_2;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/** Wraps a {@link java.io.File} unchanged in a {@link b_2} resource. */
public class a_2 implements ResourceDecoder<File, File> {

  /**
   * Does no reading and ignores width, height and options.
   */
  @Override
  public Resource<File> decode(
      File model, int width, int height, d_2 options) {
    return new b_2(model);
  }

  /**
   * Every file is accepted.
   */
  @Override
  public boolean handles(File model, d_2 options) {
    return true;
  }
}
