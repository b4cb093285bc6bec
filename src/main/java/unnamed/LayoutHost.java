package unnamed;

/**
 * Hosts expose their controller, model and delegate, and report through isAttached whether they
 * are attached.
 */
public interface LayoutHost extends IntrinsicMeasurable {
   void refresh();

   Controller2 getController();

   LayoutNodeWrapper getModel();

   LayoutHost getDelegate();

   boolean isAttached();

   void release();

   void requestLayout();

   void setListener(Listener listener);
}
