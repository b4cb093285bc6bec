        /**
         * Builds the enum serializer for OcrSceneType. Each constant gets a serial name, taken
         * from names at the same index or else from its enum name, plus any annotations listed for
         * that index, and the finished descriptor replaces the serializer's default one.
         */
        EnumSerialDescriptor descriptor =
                new EnumSerialDescriptor("com.velvitix.pokerrecorder.service.OcrSceneType", types.length);
        int index = 0;
        for (OcrSceneType type : types) {
            String name = (String) ArrayUtils.getOrNull(index, names);
            // A null entry for this index falls back to the constant's enum name.
            if (name == null) {
                name = type.name();
            }
            descriptor.addElement(name, false);
            Annotation[] elementAnnotations = (Annotation[]) ArrayUtils.getOrNull(index, annotations);
            if (elementAnnotations != null) {
                for (Annotation annotation : elementAnnotations) {
                    List[] propertyAnnotations = descriptor.propertyAnnotations;
                    // Annotations attach to the element just added, and its list is created only
                    // when the first annotation arrives.
                    List list = propertyAnnotations[descriptor.lastAddedIndex];
                    if (list == null) {
                        list = new ArrayList<>(1);
                        propertyAnnotations[descriptor.lastAddedIndex] = list;
                    }
                    list.add(annotation);
                }
            }
            index++;
        }
        EnumTypeSerializer serializer = new EnumTypeSerializer("com.velvitix.pokerrecorder.service.OcrSceneType", types);
        // Installs the descriptor holding the serial names built above.
        serializer.overriddenDescriptor = descriptor;
        return serializer;
