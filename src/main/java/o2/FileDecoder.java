/*
 * Glide ResourceDecoder from File to File in which the requested width, height and options play no
 * part.
 */
package o2;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/** Wraps a {@link java.io.File} unchanged in a {@link FileResource} resource. */
public class FileDecoder implements ResourceDecoder<File, File> {

  @Override
  public Resource<File> decode(
      File model, int width, int height, Options options) {
    return new FileResource(model);
  }

  @Override
  public boolean handles(File model, Options options) {
    // Accepts every File, so it never declines a source in favour of another decoder.
    return true;
  }
}
