/*
 * Holds a fixed table of 22 geometry records as a single JSON array string. Every record is tagged
 * with the category DOUBLE_CENTRAL_ELEMENT and a side of LEFT or RIGHT. The class has no methods
 * and no state beyond the one constant, so the text is read only through VALUE. Each record has
 * the same keys: a name, the category, a vector of bond and electron site counts, bond and
 * electron angle lists, a specialAngle that is 0 in every record, and the side.
 */
package ixteno.bonds.geometry_maps.map_resources;

/**
 * Records come in LEFT and RIGHT pairs that share the same vector counts. Each RIGHT record's
 * angles are the LEFT record's angles reflected, with x mapped to 360 − x and 0 staying 0. For
 * example, BENT_240_LEFT_1E has bondAngles [0, 240] and electronAngles [90], and BENT_240_RIGHT_1E
 * has [0, 120] and [270]. LINEAR_SP and TRIGONAL_PLANAR have LEFT angle sets that this reflection
 * leaves unchanged, so their two sides hold identical lists.
 */
public class DoubleCentralElementGeometryResource {

    /**
     * In every record, the length of bondAngles equals bondSitesCount and the length of
     * electronAngles equals electronSitesCount. For example, BENT_250_LEFT_4E declares 4 electron
     * sites and lists 25, 45, 135 and 155, so adding an angle keeps this rule only if the count is
     * raised too. Every angle value is below 360. Electron angles are ascending in every record,
     * but bond angles are not: TETRAHEDRAL_RIGHT lists 270, 0, 107, 156, which is the reflected
     * set of 0, 90, 204, 253 in a different order. The "\n" pieces only lay out the text, since
     * JSON ignores whitespace between tokens.
     */
    public static final String VALUE =
            "[" + "\n" +
            "  {" + "\n" +
            "    \"name\": \"LINEAR_SP_LEFT\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 0" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      180" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": []," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"LINEAR_SP_RIGHT\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 0" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      180" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": []," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"BENT_240_LEFT_1E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 1" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      240" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      90" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"BENT_240_LEFT_2E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 2" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      240" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      80," + "\n" +
            "      100" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"BENT_240_RIGHT_1E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 1" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      120" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      270" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"BENT_240_RIGHT_2E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 2" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      120" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      260," + "\n" +
            "      280" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"BENT_250_LEFT_3E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 3" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      250" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      35," + "\n" +
            "      135," + "\n" +
            "      155" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"BENT_250_LEFT_4E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 4" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      250" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      25," + "\n" +
            "      45," + "\n" +
            "      135," + "\n" +
            "      155" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"BENT_250_RIGHT_3E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 3" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      110" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      205," + "\n" +
            "      225," + "\n" +
            "      325" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"BENT_250_RIGHT_4E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 4" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      110" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      205," + "\n" +
            "      225," + "\n" +
            "      315," + "\n" +
            "      335" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"LINEAR_SP3D_LEFT_5E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 5" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      180" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      50," + "\n" +
            "      70," + "\n" +
            "      110," + "\n" +
            "      130," + "\n" +
            "      270" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"LINEAR_SP3D_LEFT_6E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 6" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      180" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      50," + "\n" +
            "      70," + "\n" +
            "      110," + "\n" +
            "      130," + "\n" +
            "      260," + "\n" +
            "      280" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"LINEAR_SP3D_RIGHT_5E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 5" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      180" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      90," + "\n" +
            "      230," + "\n" +
            "      250," + "\n" +
            "      290," + "\n" +
            "      310" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"LINEAR_SP3D_RIGHT_6E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 2," + "\n" +
            "      \"electronSitesCount\": 6" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      180" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      80," + "\n" +
            "      100," + "\n" +
            "      230," + "\n" +
            "      250," + "\n" +
            "      290," + "\n" +
            "      310" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"TRIGONAL_PLANAR_LEFT\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 3," + "\n" +
            "      \"electronSitesCount\": 0" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      120," + "\n" +
            "      240" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": []," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"TRIGONAL_PLANAR_RIGHT\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 3," + "\n" +
            "      \"electronSitesCount\": 0" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      120," + "\n" +
            "      240" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": []," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"TRIGONAL_PYRAMIDAL_LEFT_1E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 3," + "\n" +
            "      \"electronSitesCount\": 1" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      204," + "\n" +
            "      253" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      90" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"TRIGONAL_PYRAMIDAL_LEFT_2E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 3," + "\n" +
            "      \"electronSitesCount\": 2" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      204," + "\n" +
            "      253" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      80," + "\n" +
            "      100" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"TRIGONAL_PYRAMIDAL_RIGHT_1E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 3," + "\n" +
            "      \"electronSitesCount\": 1" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      156," + "\n" +
            "      107" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      270" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"TRIGONAL_PYRAMIDAL_RIGHT_2E\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 3," + "\n" +
            "      \"electronSitesCount\": 2" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      156," + "\n" +
            "      107" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": [" + "\n" +
            "      260," + "\n" +
            "      280" + "\n" +
            "    ]," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"TETRAHEDRAL_LEFT\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 4," + "\n" +
            "      \"electronSitesCount\": 0" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      0," + "\n" +
            "      90," + "\n" +
            "      204," + "\n" +
            "      253" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": []," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"LEFT\"" + "\n" +
            "  }," + "\n" +
            "  {" + "\n" +
            "    \"name\": \"TETRAHEDRAL_RIGHT\"," + "\n" +
            "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\"," + "\n" +
            "    \"vector\": {" + "\n" +
            "      \"bondSitesCount\": 4," + "\n" +
            "      \"electronSitesCount\": 0" + "\n" +
            "    }," + "\n" +
            "    \"bondAngles\": [" + "\n" +
            "      270," + "\n" +
            "      0," + "\n" +
            "      107," + "\n" +
            "      156" + "\n" +
            "    ]," + "\n" +
            "    \"electronAngles\": []," + "\n" +
            "    \"specialAngle\": 0," + "\n" +
            "    \"side\": \"RIGHT\"" + "\n" +
            "  }" + "\n" +
            "]";
}
