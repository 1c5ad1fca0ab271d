package ixteno.bonds.geometry_maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixteno.bonds.molecule_rendering.geometry.OuterCentralElementGeometry;
import ixteno.bonds.util.Pair;

/**
 * Looks up geometries for one vector by angle. Each added geometry is kept once in a list, and the
 * angle map is rebuilt from the whole list after every add, so every angle a geometry lists points
 * to it.
 */
public class AngleVectorMap extends PerVectorGeometryMap<Integer,OuterCentralElementGeometry>{

    private Map<Integer, OuterCentralElementGeometry> geometriesMap;
    private final List<OuterCentralElementGeometry> geometriesList = new ArrayList<>();

    public AngleVectorMap(Pair<Integer,Integer> vector){
        super(vector);
    }

    public void add(OuterCentralElementGeometry geometry){
        if(!geometriesList.contains(geometry)){geometriesList.add(geometry);}
        createMap();
    }

    private void createMap(){
        geometriesMap = new HashMap<>();
        for(OuterCentralElementGeometry geometry:geometriesList){
            for(int angle : geometry.getForSpecialCentralElementAngles()){
                // When two geometries list the same angle, the one later in the list wins.
                geometriesMap.put(angle, geometry);
            }
        }
    }

    public OuterCentralElementGeometry get(Integer angle){
        return geometriesMap.get(angle);
    }
    
}
