package unnamed;

public final class SerializerHolder {
    /**
     * Returns the same shared EvaluationReportSerializer instance on every call.
     */
    public final xT serializer() {
        return EvaluationReportSerializer.instance;
    }
}
