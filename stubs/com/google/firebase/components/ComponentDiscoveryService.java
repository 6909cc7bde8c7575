// Stands for firebase-common ComponentDiscoveryService (residue).
package com.google.firebase.components;

public class ComponentDiscoveryService {
}
