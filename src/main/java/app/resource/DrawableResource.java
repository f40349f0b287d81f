/*
 * Base Glide resource for drawables. It rejects a null drawable at construction, and each get call
 * builds a new Drawable instance from the stored drawable's constant state instead of handing out
 * the stored one.
 */
package app.resource;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource<T> {
  protected final T drawable;

  public DrawableResource(T drawable) {
    // Null fails here with this message rather than later inside get.
    this.drawable = Objects.requireNonNull(drawable, "Drawable must not be null!");
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    return (T) drawable.getConstantState().newDrawable();
  }
}
