/*
 * Supplies, as one JSON array text in a String constant, seven OUTER_ELEMENT layouts with a single
 * bond site, DIATOMIC_0E to DIATOMIC_6E. In each one the electronSitesCount runs from 0 to 6 and
 * matches the name's suffix. Unlike the central-element catalogue, these entries carry no
 * electronsLocked flag and no angle list, and no two of them share a vector.
 */
package ixteno.bonds.geometry_maps.map_resources;

/**
 * Has no methods and no instance state, and VALUE is its only member.
 */
public class OuterElementGeometryResource {

    /**
     * Every entry keeps its one bond at 0 and builds its electron angles from the pairs 80/100,
     * 260/280 and 170/190 and the single sites 90 and 180. For example, DIATOMIC_5E is
     * DIATOMIC_4E's 80, 100, 260 and 280 plus 180, and DIATOMIC_6E replaces that 180 with the pair
     * 170 and 190. Any edit must leave electronAngles with exactly electronSitesCount items and
     * keep the text valid JSON.
     */
    public static final String VALUE =

            "[\n" +
            "  {\n" +
            "    \"name\": \"DIATOMIC_0E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 1,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0\n" +
            "    ],\n" +
            "    \"electronAngles\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"DIATOMIC_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 1,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      180\n" + // _PI
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"DIATOMIC_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 1,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      170,\n" +
            "      190\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"DIATOMIC_3E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 1,\n" +
            "      \"electronSitesCount\": 3\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      90,\n" +
            "      260,\n" +
            "      280\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"DIATOMIC_4E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 1,\n" +
            "      \"electronSitesCount\": 4\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100,\n" +
            "      260,\n" +
            "      280\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"DIATOMIC_5E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 1,\n" +
            "      \"electronSitesCount\": 5\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100,\n" +
            "      180,\n" +  // _PI
            "      260,\n" +
            "      280\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"DIATOMIC_6E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 1,\n" +
            "      \"electronSitesCount\": 6\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100,\n" +
            "      170,\n" +
            "      190,\n" +
            "      260,\n" +
            "      280\n" +
            "    ]\n" +
            "  }\n" +
            "]";

}
