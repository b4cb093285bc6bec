/*
 * Stateless value type: every instance equals every other. hashCode combines two false flags as
 * Boolean.hashCode(false) * 31 + Boolean.hashCode(false), that is 1237 * 31 + 1237 = 39584,
 * matching the fixed text of toString.
 */
package unnamed;

/**
 * Debug probe plan with GPU support and model load probing both disabled.
 */
public final class NavigationBarDebugProbePlan {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigationBarDebugProbePlan)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "NavigationBarDebugProbePlan(probeGpuSupport=false, probeModelLoad=false)";
    }
}
