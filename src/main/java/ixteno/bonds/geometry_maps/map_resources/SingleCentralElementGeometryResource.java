/*
 * Supplies the placement data for twenty-three geometries as one JSON array held in a string
 * constant, with no logic of its own. Each element gives a name and the category tag
 * SINGLE_CENTRAL_ELEMENT. It also has a vector object holding bondSitesCount and
 * electronSitesCount. Two integer lists, bondAngles and electronAngles, place the bond sites and
 * the electron sites around the centre. Any code that reads the string depends on these key names
 * and on every element having the same shape, so renaming a key or dropping one from a single
 * element changes what that code sees.
 */
package ixteno.bonds.geometry_maps.map_resources;

/**
 * Only a holder for the constant below: it keeps no other state, and it declares no constructor,
 * so Java gives it a public no-argument one.
 */
public class SingleCentralElementGeometryResource {
    /**
     * In every entry, bondAngles has exactly bondSitesCount values and electronAngles has exactly
     * electronSitesCount values; a count of 0 goes with an empty list, as in LINEAR_SP, where 2
     * and 0 give [0, 180] and []. Each list is in ascending order, and all values lie between 0
     * and 350. No two entries share the same pair of counts, so the pair alone picks out one
     * entry. For example, 3 bond sites and 1 electron site match only TRIGONAL_PYRAMIDAL_1E, which
     * has bonds at 209, 301 and 346 and its electron site at 90. Adding or removing an angle
     * without changing the matching count puts that entry out of step with itself.
     */
    public static final String VALUE = "[\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_SP\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180\n" +
            "    ],\n" +
            "    \"electronAngles\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_PLANAR\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      90,\n" +
            "      210,\n" +
            "      330\n" +
            "    ],\n" +
            "    \"electronAngles\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_120_1E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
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
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_120_2E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      210,\n" +
            "      330\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_109_5_3E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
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
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_109_5_4E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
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
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TETRAHEDRAL\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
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
            "    \"electronAngles\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_PYRAMIDAL_1E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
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
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_PYRAMIDAL_2E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      209,\n" +
            "      301,\n" +
            "      346\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_SP3D_5E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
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
            "      135,\n" +
            "      155,\n" +
            "      270\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_SP3D_6E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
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
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_BIPYRAMIDAL\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 5,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      16,\n" +
            "      90,\n" +
            "      180,\n" +
            "      270,\n" +
            "      330\n" +
            "    ],\n" +
            "    \"electronAngles\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"OCTAHEDRAL\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 6,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      17,\n" +
            "      90,\n" +
            "      163,\n" +
            "      197,\n" +
            "      270,\n" +
            "      347\n" +
            "    ],\n" +
            "    \"electronAngles\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"SEE_SAW_1E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 4,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      90,\n" +
            "      148,\n" +
            "      209,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      0\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"SEE_SAW_2E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 4,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      90,\n" +
            "      148,\n" +
            "      209,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      10,\n" +
            "      350\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"T_SHAPED_3E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 3\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      90,\n" +
            "      180,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      30,\n" +
            "      320,\n" +
            "      340\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"T_SHAPED_4E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 4\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      90,\n" +
            "      180,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      20,\n" +
            "      40,\n" +
            "      320,\n" +
            "      340\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"SQUARE_PYRAMIDAL_1E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 5,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      17,\n" +
            "      90,\n" +
            "      163,\n" +
            "      197,\n" +
            "      347\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      270\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"SQUARE_PYRAMIDAL_2E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 5,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      17,\n" +
            "      90,\n" +
            "      163,\n" +
            "      197,\n" +
            "      347\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      260,\n" +
            "      280\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"SQUARE_PLANAR_3E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 4,\n" +
            "      \"electronSitesCount\": 3\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      17,\n" +
            "      163,\n" +
            "      197,\n" +
            "      347\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      90,\n" +
            "      260,\n" +
            "      280\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"SQUARE_PLANAR_4E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 4,\n" +
            "      \"electronSitesCount\": 4\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      17,\n" +
            "      163,\n" +
            "      197,\n" +
            "      347\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100,\n" +
            "      260,\n" +
            "      280\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"DISTORTED_OCTAHEDRAL_1E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 6,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      17,\n" +
            "      90,\n" +
            "      163,\n" +
            "      197,\n" +
            "      270,\n" +
            "      347\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      57\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"DISTORTED_OCTAHEDRAL_2E\",\n" +
            "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 6,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      17,\n" +
            "      90,\n" +
            "      163,\n" +
            "      197,\n" +
            "      270,\n" +
            "      347\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      47,\n" +
            "      67\n" +
            "    ]\n" +
            "  }\n" +
            "]";
}
