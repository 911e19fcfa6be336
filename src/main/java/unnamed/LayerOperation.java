package unnamed;

/**
 * Class LayerOperation: provides the enum types for layer operations.
 */

public enum LayerOperation {

  /** Operation for clipping rectangles. */
  CLIP_RECT,

  /** Operation for clipping rounded rectangles. */
  CLIP_RRECT,

  /** Operation for clipping paths. */
  CLIP_PATH,

  /** Operation for applying transforms. */
  TRANSFORM,

  /** Operation for applying opacity. */
  OPACITY;

}
