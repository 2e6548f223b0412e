/*
 * Root type of the login states the fragment handles.
 */
package com.elvetor.eko.features.login

sealed class LoginState
