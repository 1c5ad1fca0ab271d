/*
 * Supplies thirteen geometries for the SPECIAL_CENTRAL_ELEMENT category as one JSON array in a
 * string constant. The elements have the same shape as the single-central-element list, plus a
 * boolean isException on each one. Each angle list again has as many values as its count in
 * vector, and each list is ascending. Eleven entries have isException false, and their count pairs
 * are all distinct. The two entries marked true repeat the pairs (3, 1) and (4, 0), so the counts
 * alone do not pick one entry for those pairs; isException is what tells the two apart.
 */
package ixteno.bonds.geometry_maps.map_resources;

/**
 * Only a holder for the constant below, with no other state and the default public constructor.
 */
public class SpecialCentralElementGeometryResource {
    /**
     * For 4 bond sites and 0 electron sites, TETRAHEDRAL (isException false) places bonds at 0,
     * 90, 180 and 270. TETRAHEDRAL_EXCEPTION places them at 90, 209, 301 and 346, the same values
     * as TETRAHEDRAL in SingleCentralElementGeometryResource. Likewise,
     * TRIGONAL_PYRAMIDAL_EXCEPTION repeats that list's TRIGONAL_PYRAMIDAL_1E, with bonds at 209,
     * 301 and 346 and the electron at 90, while the non-exception entry here uses 0, 180 and 270.
     * Some names shared with the other list carry different angles. LINEAR_SP3D_5E, for example,
     * has electrons at 25, 45, 145, 260 and 280 here rather than 25, 45, 135, 155 and 270, so
     * same-named entries in the two lists are not interchangeable.
     */
    public static final String VALUE = "[\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_SP\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180\n" +
            "    ],\n" +
            "    \"electronAngles\": [],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_120\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      210,\n" +
            "      330\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      90\n" +
            "    ],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_109_5\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      215,\n" +
            "      325\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100\n" +
            "    ],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_SP3D_3E\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 3\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      215,\n" +
            "      325\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      35,\n" +
            "      135,\n" +
            "      155\n" +
            "    ],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_SP3D_4E\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 4\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      215,\n" +
            "      325\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      25,\n" +
            "      45,\n" +
            "      135,\n" +
            "      155\n" +
            "    ],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_SP3D_5E\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 5\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      25,\n" +
            "      45,\n" +
            "      145,\n" +
            "      260,\n" +
            "      280\n" +
            "    ],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_SP3D_6E\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 6\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      25,\n" +
            "      45,\n" +
            "      135,\n" +
            "      155,\n" +
            "      260,\n" +
            "      280\n" +
            "    ],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_PLANAR\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      90,\n" +
            "      210,\n" +
            "      330\n" +
            "    ],\n" +
            "    \"electronAngles\": [],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_PYRAMIDAL_1E\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      90\n" +
            "    ],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_PYRAMIDAL_2E\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100\n" +
            "    ],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_PYRAMIDAL_EXCEPTION\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      209,\n" +
            "      301,\n" +
            "      346\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      90\n" +
            "    ],\n" +
            "    \"isException\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TETRAHEDRAL\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 4,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      180,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [],\n" +
            "    \"isException\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TETRAHEDRAL_EXCEPTION\",\n" +
            "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 4,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      90,\n" +
            "      209,\n" +
            "      301,\n" +
            "      346\n" +
            "    ],\n" +
            "    \"electronAngles\": [],\n" +
            "    \"isException\": true\n" +
            "  }\n" +
            "]";
}
