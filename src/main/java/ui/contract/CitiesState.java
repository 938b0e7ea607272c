/*
 * Screen state exposing the list of cities it currently holds.
 */
package ui.contract;

import com.quanedor.domain.data.entity.main.City;

import java.util.List;

import ui.base.ScreenState;

public interface CitiesState extends ScreenState {
    List<City> getCities();
}
