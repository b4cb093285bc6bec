/*
 * Builds a GuardedBitmapDecoder for each fetched source from that fetch's source and options, plus
 * the context and config fixed at construction.
 */
package unnamed;

public final class RenderNodeFactory implements NodeFactory {
  public final RenderContext context;
  public final RenderConfig config;

  public RenderNodeFactory(RenderContext context, RenderConfig config) {
    this.context = context;
    this.config = config;
  }

  @Override
  public final DrawableSource createNode(SourceFetchResult sourceResult, ImageOptions options) {
    return new GuardedBitmapDecoder(sourceResult.source, options, this.context, this.config);
  }
}
