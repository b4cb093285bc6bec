package unnamed;

// Library copies that R8 merged into SwitchFunction (moved here verbatim, not compiled): case 2 is the
// markdown library's entity-escape replacement, case 3 a kotlinx.coroutines context-element filter, case 28
// and the default branch kotlinx.serialization's JsonElement descriptor builder and JsonObject entry printer.
final class SwitchFunctionLib {
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 2:
                RegexMatcher it = (RegexMatcher) obj;
                Intrinsics.checkNotNullParameter(it, "match");
                GroupCollection groupsValues = it.groups;
                // Group 5 takes priority, but only when the match has more than five groups and
                // that group took part. Only its first character is returned, so a group 5 of
                // "xyz" yields "x". That group must not be empty here.
                if (groupsValues.size() > 5 && groupsValues.get(5) != null) {
                    MatchGroup groupTen = groupsValues.get(5);
                    Intrinsics.checkNotNull(groupTen);
                    return String.valueOf(groupTen.value.charAt(0));
                }
                // When group 4 took part, the whole match is returned unchanged.
                if (groupsValues.get(4) != null) {
                    String strGroup = it.matcher.group();
                    Intrinsics.checkNotNullExpressionValue(strGroup, "group(...)");
                    return strGroup;
                }
                // Otherwise the first character of the whole match is swapped for '&', so "#12"
                // becomes "&12". The match must be at least one character long.
                String strGroup2 = it.matcher.group();
                Intrinsics.checkNotNullExpressionValue(strGroup2, "group(...)");
                String strSubstring = strGroup2.substring(1);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                return "&".concat(strSubstring);
            case 3:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Any element that is not a ContextElement maps to null rather than failing the
                // cast.
                if (element instanceof ContextElement) {
                    return (ContextElement) element;
                }
                return null;
            case 28:
                SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // Elements are registered in this order, which fixes their indices 0 to 4 in the
                // descriptor.
                ServiceFactory serviceFactory = new ServiceFactory(16);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonPrimitive", new ElementDescriptorBlock(serviceFactory));
                ServiceFactory serviceFactory2 = new ServiceFactory(17);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonNull", new ElementDescriptorBlock(serviceFactory2));
                ServiceFactory serviceFactory3 = new ServiceFactory(18);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonLiteral", new ElementDescriptorBlock(serviceFactory3));
                ServiceFactory serviceFactory4 = new ServiceFactory(19);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonObject", new ElementDescriptorBlock(serviceFactory4));
                ServiceFactory serviceFactory5 = new ServiceFactory(20);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonArray", new ElementDescriptorBlock(serviceFactory5));
                return Unit.INSTANCE;
            default:
                // The entry is rendered as the key passed through JsonStrings.appendQuoted, then
                // ':', then the value's string form.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStrings.appendQuoted(sb, str);
                sb.append(':');
                sb.append(value);
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
        }
    }
}
