/*
 * Parses the request text against a fixed template root, copies the key and value pairs found in
 * the result into the request's headers, and publishes the outcome through observable states. The
 * constructor sets up the states and the parser wrapper, and parse() then fills them in. Any
 * throwable thrown while parsing becomes a failure result instead of reaching the caller. The
 * result state is updated on success and on failure.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TextParseProcessor {

    public final ParseRequest input;

    public final ConfigState resultState;

    public final ParserWrapper parserWrapper;

    public final ConfigState headersState;

    public TextParseProcessor(ParseRequest input) {
        Checks.checkNotNullParameter(input, "input");
        this.input = input;
        // The result state first holds a source built from the request headers, which stands until
        // parse() runs.
        this.resultState = ParseSupport.stateOf(new DocumentSource(input.headers));
        // The wrapper reads from the result state, so after parse() it sees the new result.
        this.parserWrapper = new ParserWrapper(this.resultState);
        // The headers state starts empty and changes only after a parse succeeds.
        this.headersState = ParseSupport.stateOf(EmptyEntries.INSTANCE);
    }

    public final ParseResult parse() {
        ParseResult parseResult;
        ParseRequest parseRequest = this.input;
        try {
            PhoneAuthCallback parser = parseRequest.parser;
            String text = parseRequest.text;
            Checks.checkNotNullParameter(text, "text");
            TemplateRoot root = ParseSupport.root;
            Checks.checkNotNullParameter(root, "root");
            TypedLayoutItem layoutItem = parser.parseTemplate(root, text);
            LinkedHashMap collected = new LinkedHashMap<>();
            ParseSupport.collectInto(collected, layoutItem, text, true, 16);
            Iterator iterator = collected.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry next = (Map.Entry) iterator.next();
                // Pairs are added to the headers in the map's insertion order, one add call per
                // key.
                parseRequest.headers.add((String) next.getKey(), (String) next.getValue());
            }
            ConfigState configState = this.headersState;
            // The collected map is set only after every header has been added, so a failure
            // partway through leaves this state as it was.
            configState.set(null, collected);
            parseResult = new ParseSuccess(layoutItem, text, parseRequest.headers);
        } catch (Throwable th) {
            // Headers added before the throw stay on the request, so a failure result can carry a
            // partly updated header set.
            parseResult = new ParseFailure(th, parseRequest.headers);
        }
        ConfigState configState2 = this.resultState;
        configState2.set(null, parseResult);
        return parseResult;
    }
}
