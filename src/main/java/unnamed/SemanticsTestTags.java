/*
 * Static initialization creates one T50 reference to the testTagsAsResourceId getter and stores it
 * as the only entry of properties.
 */
package unnamed;

/**
 * Holds the property reference for testTagsAsResourceId.
 */
public abstract class SemanticsTestTags {
    public static final wT[] properties;

    static {
        T50 property = new T50(SemanticsTestTags.class, "testTagsAsResourceId",
                "getTestTagsAsResourceId(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Z");
        ul0.a.getClass();
        properties = new wT[]{property};
        Rq0 key = Oq0.a;
    }
}
