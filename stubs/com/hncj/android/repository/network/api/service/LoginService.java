// Stand-in for the maker's data library sign-in service (com.hncj.android.repository.network.api.service.LoginService),
// which Koin provides; the app calls none of its members, and this build signs in nowhere.
package com.hncj.android.repository.network.api.service;

public final class LoginService {
}
