// Library code that R8 merged into DiagnosticSpoolStore.java (not compiled): kotlin.io File.relativeTo,
// inlined in zipDirectory, moved here verbatim; zipDirectory calls FilesKt.relativeToOrNull instead.
            vF targetParts = OF.Y(f00.S(targetFile));
            vF baseParts = OF.Y(f00.S(sourceDirFile));
            // Path of targetFile relative to sourceDirFile; stays null when the roots differ
            String basePath = null;
            relative:
            {
                if (targetParts.a.equals(baseParts.a)) {
                    List baseSegments = (List) baseParts.b;
                    int baseCount = baseSegments.size();
                    List targetSegments = (List) targetParts.b;
                    int targetCount = targetSegments.size();
                    int min = Math.min(targetCount, baseCount);
                    int sameCount;
                    // Counts the leading path segments the two paths share.
                    for (sameCount = 0; sameCount < min
                            && Objects.equals(targetSegments.get(sameCount), baseSegments.get(sameCount)); sameCount++) {
                    }
                    StringBuilder act = new StringBuilder();
                    // Adds one ".." for each base segment past the shared prefix. A base path that
                    // itself contains ".." cannot be made relative, so basePath stays null. Every
                    // recursive call passes the root, so the base is an ancestor of the target and
                    // no ".." is normally added.
                    int index = baseCount - 1;
                    if (sameCount <= index) {
                        while (true) {
                            if ("..".equals(((File) baseSegments.get(index)).getName())) {
                                break relative;
                            }
                            act.append("..");
                            if (index != sameCount) {
                                act.append(File.separatorChar);
                            }
                            if (index == sameCount) {
                                break;
                            }
                            index--;
                        }
                    }
                    // Adds the rest of the target's segments. A separator is needed first only
                    // when ".." parts were written, because the last ".." has no trailing
                    // separator. For example, root .../seg and target .../seg/video/segment.mp4
                    // give "video/segment.mp4".
                    if (sameCount < targetCount) {
                        if (sameCount < baseCount) {
                            act.append(File.separatorChar);
                        }
                        Iterable rest = (Iterable) Yl.bz((Iterable) targetSegments, sameCount);
                        Yl.j0(rest, act, File.separator, null, 124);
                    }
                    basePath = act.toString();
                }
            }
