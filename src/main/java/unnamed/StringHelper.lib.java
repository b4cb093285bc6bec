// Library code that R8 merged into StringHelper.java (not compiled): outlines only library copies or
// nobody call, moved here verbatim.
    public static UnmatchedBranchException unsupportedError(String message) {
        // Reports the message first, then returns the exception for the caller to throw.
        Checks.report(message);
        return new UnmatchedBranchException(0);
    }

    public static void resetAndSetTime(ResourceHolder holder, long time) {
        holder.getState().reset();
        holder.setTime(time);
    }

    public static ComposeExtra collectInto(RecordWriter writer) {
        ComposeExtra builder = new ComposeExtra();
        writer.write(builder);
        return builder;
    }
