// Stand-in for the maker's repository library app service type (service.AppService), resolved by Koin.
package service;

public interface AppService {
}
